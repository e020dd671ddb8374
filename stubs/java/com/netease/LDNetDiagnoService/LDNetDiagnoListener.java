// Stand-in for NetEase's network diagnosis library (LDNetDiagnoService), which no package registry
// serves: told when a diagnosis starts and when it ends (with the whole log and a DiagnoStatus).
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void onNetDiagnoStart(String log);

    void onNetDiagnoFinished(String log, int status);
}

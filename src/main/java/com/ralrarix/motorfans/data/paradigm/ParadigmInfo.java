/*
 * Upload body: a formatted date string plus the list of action records.
 */
package com.ralrarix.motorfans.data.paradigm;

import java.util.List;

public class ParadigmInfo {
    String date;
    List<ActionInfo> actions;
}

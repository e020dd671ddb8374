/*
 * Wraps the app's Instrumentation so activity starts and activity creation pass through it. On
 * start, intents for two named login activities, or for any explicit component the package manager
 * cannot resolve, are rewritten to launch ProxyActivity. The real class name, or a cucc/cmcc flag,
 * is kept in extras. When the system later asks for ProxyActivity, newActivity reads those extras
 * and creates the intended class. Both methods pass the real work to the wrapped instance.
 */
package com.veldevia.proxy.secverify;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class InstrumentationProxy extends Instrumentation {

    /**
     * This is the wrapped instance that receives every forwarded call, so it must be non-null.
     */
    private Instrumentation instrumentation;
    private PackageManager pm;

    public InstrumentationProxy(Instrumentation instrumentation, PackageManager pm){
        this.instrumentation = instrumentation;
        this.pm = pm;
    }

    // hook Instrumentation.execStartActivity
    @SuppressWarnings("unused")
    public Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                                                            Activity target, Intent intent, int requestCode,
                                                            Bundle options) {
        // 查询所有符合intent的组件
        List<ResolveInfo> infos;
        // On M and later MATCH_ALL widens the query beyond default-category matches; earlier
        // versions use MATCH_DEFAULT_ONLY.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            infos = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        }else{
            infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        }

        boolean isCmccOAuthActivity = false;
        boolean isCuccOAuthActivity = false;
        if(intent.getComponent() != null){
            String componentName = intent.getComponent().getClassName();
            isCuccOAuthActivity = "com.sdk.mobile.manager.login.cucc.OauthActivity".equals(componentName);
            isCmccOAuthActivity = "com.cmic.sso.sdk.activity.LoginAuthActivity".equals(componentName);
        }
        // The two login activities are redirected even when they resolve, and flagged so that
        // newActivity can pick a fixed replacement class for them.
        if(isCuccOAuthActivity || isCmccOAuthActivity){
            if(isCuccOAuthActivity){
                intent.putExtra("cucc", true);
            }else if(isCmccOAuthActivity){
                intent.putExtra("cmcc", true);
            }
            // The original class name is saved before setClassName overwrites the component.
            intent.putExtra("targetActivity", intent.getComponent().getClassName());
            intent.setClassName(who, ProxyActivity.class.getName());
        } else if(intent.getComponent() != null && (infos == null || infos.size() == 0)) { // 调用没在 AndroidManifest 注册的Activity
            // 记录下调用的插件页面
            intent.putExtra("targetActivity", intent.getComponent().getClassName());
            // ProxyActivity存在于主项目，这样就欺骗了系统，让其通过验证
            intent.setClassName(who, ProxyActivity.class.getName());
        }

        // 执行插桩方法Instrumentation.execStartActivity
        try {
            // execStartActivity是Instrumentation的隐藏方法，需要使用反射
            Method execStartActivity = Instrumentation.class.getDeclaredMethod("execStartActivity",
                    Context.class, IBinder.class, IBinder.class, Activity.class,
                    Intent.class, int.class, Bundle.class);
            // The possibly rewritten intent goes to the wrapped instance; on a reflection lookup
            // or access failure the error is printed and null is returned, while errors raised
            // by the start itself are rethrown to the caller.
            return (Instrumentation.ActivityResult) execStartActivity.invoke(instrumentation,
                    who, contextThread, token, target, intent , requestCode, options);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        }
        return null;
    }

    // hook Instrumentation.newActivity
    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        String proxyActivityClzName = ProxyActivity.class.getName();
        // 选择原始Activity还是proxyActivity
        if(className.equals(proxyActivityClzName)){
            String targetActivity = "";
            // The cucc flag is checked before cmcc, and both before targetActivity, so for the
            // login activities the stored class name is ignored.
            if(intent.hasExtra("cucc")){
                targetActivity = "com.veldevia.proxy.secverify.ProxyCuccOAuthActivity";
            }else if(intent.hasExtra("cmcc")){
                targetActivity = "com.veldevia.proxy.secverify.ProxyCmccOAuthActivity";
            }else if(intent.hasExtra("targetActivity")){
                targetActivity = intent.getStringExtra("targetActivity");
            }
            // With no usable extra, the fallthrough call creates ProxyActivity itself.
            if(!TextUtils.isEmpty(targetActivity)){
                return instrumentation.newActivity(cl, targetActivity, intent);
            }
        }
        return instrumentation.newActivity(cl, className, intent);
    }
}

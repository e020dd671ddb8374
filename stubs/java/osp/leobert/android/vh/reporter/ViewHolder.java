// Stand-in for the view-holder reporter library (osp.leobert.android.vh.reporter), which no
// package registry serves: documents a list cell (name, where it is used, version).
package osp.leobert.android.vh.reporter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ViewHolder {
    String alias();

    String usage();

    int version();
}

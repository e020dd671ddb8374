// Stand-in for the MagicBox library (osp.leobert.android.magicbox), which no package registry
// serves: marks a class whose superclasses' kept state (KeepState fields) is kept too.
package osp.leobert.android.magicbox.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface KeepSuperState {
}

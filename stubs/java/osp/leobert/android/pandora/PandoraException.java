// Stand-in for the Pandora library (osp.leobert.android.pandora), which no package registry
// serves: thrown when a data set is misused (e.g. an alias that is not unique).
package osp.leobert.android.pandora;

public class PandoraException extends Exception {
    public PandoraException(String message) {
        super(message);
    }
}

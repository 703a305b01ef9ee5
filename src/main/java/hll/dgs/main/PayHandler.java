/*
 * Callback that receives whether a doBilling purchase succeeded.
 */
package hll.dgs.main;

public interface PayHandler {

    public void handler(boolean isSuccess);
}

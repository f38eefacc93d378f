/*
 * Abstract MultiTaskHandler fixed to kind 0, the data-file saving branch.
 */
package shape;

public abstract class BaseMultiTaskHandler extends MultiTaskHandler {
    protected BaseMultiTaskHandler() {
        super(0);
    }
}

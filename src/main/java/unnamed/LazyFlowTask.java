/*
 * Factory that captures two strings and, on demand, builds a StringPairTask from them wrapped by
 * TaskSupport, under the fixed request code 31.
 */
package unnamed;

public final class LazyFlowTask implements TaskFactory {
    public final String primary;
    public final String secondary;

    public LazyFlowTask(String str, String str2) {
        this.primary = str;
        this.secondary = str2;
    }

    @Override // unnamed.TaskFactory
    public final UpdateEnablementTask createTask() {
        // Nothing is built until createTask is called, and each call makes a fresh task.
        String str = this.primary;
        String str2 = this.secondary;
        return TaskSupport.wrap(new StringPairTask(str, str2));
    }

    @Override // unnamed.TaskFactory
    public final int getRequestCode() {
        return 31;
    }
}

package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveFlagUpdater extends ReflectiveTask
{
    public ReflectiveFlagUpdater(final TaskEnvironment environment, final TaskReporter reporter, final int index) {
        super(environment, "IWYMNwupvIr4nCzhi63Y96rPhOxZK2U2oV0yQU5ISOuxDdywn/U6CBTwu78HOm4H",
                "Q0EftCh9LNoL/97bVNRGH4YGKN2mjVuI8Ruidx0q8xs=", reporter, index, 76);
    }
    
    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        int value = 1;
        if (((Boolean)this.method.invoke(null, this.environment.appContext)).booleanValue()) {
            value = 2;
        }
        final MessageBuilder builder = this.builder;
        builder.ensureMutable();
        AdInfo.setFlag((AdInfo)builder.instance, value);
    }
}

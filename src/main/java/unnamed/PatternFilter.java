package unnamed;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/** Whether a country's phone code contains the pattern. */
public final class PatternFilter implements Function1<CountryCode, Boolean> {
    private final Pattern pattern;

    public PatternFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public Boolean invoke(CountryCode code) {
        return pattern.matcher(code.getPhone_code()).find();
    }
}

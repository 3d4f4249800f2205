package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The app's server addresses, as a module (id 9000). The address is a setting: the system property
 * "app.server".
 */
public final class DomainModule extends BaseModule {
    public static final List<String> hostNames = Collections.singletonList("default");
    public static final List<String> specialHosts = Collections.emptyList();
    public static final List<String> servers =
            Collections.singletonList(System.getProperty("app.server", "http://127.0.0.1:8080/"));
    public static String currentHost = hostNames.get(0);
    public static String currentServer = servers.get(0);
    public static boolean isSpecialHost;

    public DomainModule() {
        super(9000);
    }
}

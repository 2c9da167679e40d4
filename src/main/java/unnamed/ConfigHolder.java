package unnamed;

public class ConfigHolder {

    private static LoadingConfig instance;

    private ConfigHolder() {
    }

    public static void setInstance(LoadingConfig loadingConfig) {
        instance = loadingConfig;
    }

    public static LoadingConfig getInstance() {
        // With nothing set, each call builds a fresh default config that is not stored.
        if (instance == null)
            return LoadingConfig.builder().build();
        return instance;
    }
}

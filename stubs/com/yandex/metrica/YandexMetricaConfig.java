// Stand-in for Yandex AppMetrica's configuration (not served).
package com.yandex.metrica;

public class YandexMetricaConfig {
    private YandexMetricaConfig() {}

    /**
     * apiKey is dropped; AppMetrica's config keeps it.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}

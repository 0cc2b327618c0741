/*
 * Holds build metadata and endpoint addresses as public static final constants, with no methods or
 * mutable state. Because each value is a compile-time constant, the Java compiler copies it into
 * every class that reads it, so changing a value here only takes effect once those classes are
 * recompiled too. Addresses come in production, staging, nonprod and playground variants. Some
 * contain {VERSION} or {REGION} tokens that are not filled in here.
 */
package com.selviren.mobile;

public final class SdkConstants {
    /*
        App Version info
     */
    public static final int buildNumber = 81;
    public static final String versionName = "2.6.17";
    /**
     * Set to false, matching the release build type declared below.
     */
    public static final boolean debugEnabled = false;
    public static final String packageName = "com.selviren.mobile";
    public static final String buildType = "release";

    /**
     * Plain string value with no checks on it; whatever reads it must accept exactly this
     * spelling.
     */
    public static final String defaultTier = "basic";

    /*
        Event endpoints
     */
    public static final String eventEndpointUrl = "https://eu.vendor-events.example/v1/in-app/inappsdk-android-vnull";
    /**
     * Staging counterpart of eventEndpointUrl; the two differ only in host and share the same
     * path.
     */
    public static final String stagingEventEndpointUrl = "https://frontend-event-router-eu.staging.c2c.vendor.example/v1/in-app/inappsdk-android-vnull";

    public static final String buildDate = "2024-05-10 10:39:42";

    /*
        Endpoints for fetching remote configuration and resources
     */
    public static final String configUrl = "https://x.vendor-cdn.example/mobile-sdk/sdk-client-configuration/v2/configuration/config.json";
    /**
     * Holds the same string as configUrl, so switching to the fallback reaches the identical
     * address.
     */
    public static final String fallbackConfigUrl = "https://x.vendor-cdn.example/mobile-sdk/sdk-client-configuration/v2/configuration/config.json";
    /**
     * Opaque identifier string; nothing in this class interprets it.
     */
    public static final String commitHash = "b7e24483ed734d0539cbdd31c897d162";
    public static final String playgroundExpressButtonUrl = "https://js.playground.vendor.example/express-button/{VERSION}/fullscreen.html";
    /**
     * Playground and production version strings are equal, while the staging one differs, so
     * switching environments can change the version as well as the host.
     */
    public static final String playgroundExpressButtonVersion = "v1.0.0-1273-gde2baac";
    public static final String expressButtonUrl = "https://js.vendor.example/express-button/{VERSION}/fullscreen.html";
    public static final String expressButtonVersion = "v1.0.0-1273-gde2baac";
    public static final String stagingExpressButtonUrl = "https://s3.int.vendor.example/instant-shopping/express-button/{VERSION}/fullscreen.html";
    public static final String stagingExpressButtonVersion = "v1.0.0-1301-gedfe930";
    /**
     * Like debugEnabled, fixed at false at compile time, so it cannot be changed at runtime.
     */
    public static final boolean loggingEnabled = false;
    public static final String wrapperInitScriptUrl = "https://x.vendor-cdn.example/mobile-sdk/wrapper-init-script/v1/script/WrapperInitScript.js";
    public static final String paymentsWrapperUrl = "https://x.vendor-cdn.example/mobile-sdk/vendor-mobile-sdk-payments-wrapper-v2/v1/index.html";
    public static final String mobileJsSnippetUrl = "https://x.vendor-cdn.example/mobile-sdk/mobile-js-snippet/v1/app.min.js";

    /*
        Login configuration, messaging and post-purchase endpoints
     */
    public static final String klarnaLoginEuConfigUrl = "https://login.vendor.example/eu/lp/idp/.well-known/openid-configuration";
    /**
     * Each environment has eu, oc and na entries, each pointing at an OpenID Connect discovery
     * document.
     */
    public static final String klarnaLoginOcConfigUrl = "https://login.vendor.example/oc/lp/idp/.well-known/openid-configuration";
    public static final String klarnaLoginNaConfigUrl = "https://login.vendor.example/na/lp/idp/.well-known/openid-configuration";
    public static final String nonprodLoginEuConfigUrl = "https://login.nonprod.vendor.example/eu/lp/idp/.well-known/openid-configuration";
    public static final String nonprodLoginOcConfigUrl = "https://login.nonprod.vendor.example/oc/lp/idp/.well-known/openid-configuration";
    public static final String nonprodLoginNaConfigUrl = "https://login.nonprod.vendor.example/na/lp/idp/.well-known/openid-configuration";
    /**
     * The {REGION} token sits in the host name, so an unreplaced token yields an unresolvable
     * host.
     */
    public static final String messagingUrl = "https://osm-{REGION}.vendor-services.example/v3/messaging";
    public static final String playgroundMessagingUrl = "https://osm-{REGION}.playground.vendor-services.example/v3/messaging";
    public static final String postPurchaseWrapperUrl = "https://x.vendor-cdn.example/mobile-sdk/vendor-mobile-sdk-postpurchase-wrapper/v1/index.html";
    public static final String playgroundLoginEuConfigUrl = "https://login.playground.vendor.example/eu/lp/idp/.well-known/openid-configuration";
    public static final String playgroundLoginOcConfigUrl = "https://login.playground.vendor.example/oc/lp/idp/.well-known/openid-configuration";
    public static final String playgroundLoginNaConfigUrl = "https://login.playground.vendor.example/na/lp/idp/.well-known/openid-configuration";
}

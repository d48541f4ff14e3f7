package app.api;

/** Stand-in for play-services-base's Api.ApiOptions.Optional: marks an API's options object. */
public interface ApiSettings {
}

package app.install;

/**
 * Its name prefixes the names of the install-check threads.
 */
public final class InstallCheckThreads {
}

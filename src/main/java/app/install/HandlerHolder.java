/*
 * Holds the one shared type 10 handler that market install-finish checks submit to.
 */
package app.install;

public abstract class HandlerHolder {

    // 事件处理器，共享事件处理逻辑
    public static final InstallFinishHandler handler =
            new InstallFinishHandler(10);
}

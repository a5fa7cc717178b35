/*
 * Part of the stand-in for the app's backend (see ApiServer): base of the endpoint groups.
 */
package apiserver;

/**
 * A group of endpoints (AccountApi, OtherApi, ...). ApiServer creates one of each class of this
 * package that extends Area, with a no-argument constructor, and calls register.
 */
public abstract class Area {
    protected ApiServer server;
    protected State state;

    /** Adds this area's endpoints with server.on(path, login, handler). */
    protected abstract void register(ApiServer server);
}

// Stand-in for GeckoView's GeckoSession (Mozilla's browser engine is not on Maven Central): an open
// session loads its URI into the GeckoView it is set on.
package org.mozilla.geckoview;

public class GeckoSession {
    public GeckoRuntime runtime;
    public PermissionDelegate permissionDelegate;
    public String uri;
    GeckoView view;

    public interface PermissionDelegate {
        class ContentPermission {
            public int permission;
        }

        default GeckoResult<Integer> onContentPermissionRequest(GeckoSession session, ContentPermission perm) {
            return null;
        }
    }

    public void setPermissionDelegate(PermissionDelegate delegate) { permissionDelegate = delegate; }

    public void open(GeckoRuntime runtime) { this.runtime = runtime; }

    public boolean isOpen() { return runtime != null; }

    public void loadUri(String uri) {
        this.uri = uri;
        if (view != null && isOpen()) view.load(uri);
    }

    public void close() {
        runtime = null;
        if (view != null) view.load("about:blank");
    }
}

// Stand-in for GeckoView's GeckoResult (Mozilla's browser engine is not on Maven Central): a settled value.
package org.mozilla.geckoview;

public class GeckoResult<T> {
    private final T value;

    private GeckoResult(T value) {
        this.value = value;
    }

    public static <T> GeckoResult<T> fromValue(T value) {
        return new GeckoResult<>(value);
    }

    public T poll() {
        return value;
    }
}

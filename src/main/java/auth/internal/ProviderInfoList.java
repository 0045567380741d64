package auth.internal;

import com.google.firebase.auth.ProviderInfoSource;

import java.util.List;

/**
 * Holds the given list without copying; getProviderInfos() returns that same reference.
 */
public final class ProviderInfoList implements ProviderInfoSource {

    private final List providers;

    public ProviderInfoList(List providers) {
        this.providers = providers;
    }

    @Override
    public final List getProviderInfos() {
        return providers;
    }
}

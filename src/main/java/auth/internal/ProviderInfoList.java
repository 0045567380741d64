package auth.internal;

import java.util.List;

/**
 * Holds the given list without copying; a() returns that same reference.
 */
public final class ProviderInfoList implements z6.d0_2 {

    private final List providers;

    public ProviderInfoList(List providers) {
        this.providers = providers;
    }

    @Override
    public final List a() {
        return providers;
    }
}

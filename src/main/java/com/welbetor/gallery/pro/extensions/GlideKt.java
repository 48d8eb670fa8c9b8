package com.welbetor.gallery.pro.extensions;

public final class GlideKt {

    /**
     * A null result means no transition, which happens for disk-cache hits.
     */
    public static W2.c_2 createCrossFadeTransition(int duration, C2.a_2 dataSource, boolean isFirstResource) {
        return crossFadeTransitionOrNull(duration,dataSource,isFirstResource);
    }

    // No transition for disk-cached resources, an instant one for memory-cached ones, a cross-fade otherwise
    private static final W2.c_2 crossFadeTransitionOrNull(int duration,  C2.a_2 dataSource, boolean isFirstResource) {
        if (dataSource == C2.a_2.RESOURCE_DISK_CACHE) {
            return null;
        } else
            return dataSource == C2.a_2.MEMORY_CACHE ? W2.b_2.a : new androidx.work.n_2(duration);
    }

    /**
     * Builds a fresh factory on each call. duration goes unchanged into the wrapped E0.c_2, and
     * the second argument is fixed.
     */
    public static final N2.b_2 getOptionalCrossFadeTransition(int duration) {
        E0.c_2 crossFadeFactory =  new E0.c_2(duration, 3);
        N2.b_2 _transitionFactory= new N2.b_2();
        _transitionFactory.b=crossFadeFactory;
        return _transitionFactory;

    }
}

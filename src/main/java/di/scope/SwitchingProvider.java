/*
 * Chooses its product by switchId: 0 hands back the stored delegate, and any other id builds a
 * fresh Pipeline on every call from a new MediaPlatformFactory(10), a new Serializer,
 * Options.DEFAULT and the Source obtained from the delegate.
 */
package di.scope;

import factory.Factory;

import pipeline.Options;
import pipeline.Pipeline;
import pipeline.Source;

import serializer.Serializer;

import app.media2.MediaPlatformFactory;

public final class SwitchingProvider implements UnscopedProvider {
    public final int switchId;
    public final Object delegate;

    public SwitchingProvider(int switchId, Object delegate) {
        this.switchId = switchId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                return delegate;
            }

            default: {
                MediaPlatformFactory mediaFactory = new MediaPlatformFactory(10);
                Serializer serializer = new Serializer();
                Options options = Options.DEFAULT;
                // Here the delegate must be a Factory whose product is a Source, or a
                // ClassCastException is thrown.
                Object obj = ((Factory) delegate).get();
                return new Pipeline(mediaFactory, serializer, options, (Source) obj);
            }
        }
    }
}

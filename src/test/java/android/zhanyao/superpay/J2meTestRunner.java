/*
 * Builds a copy of Robolectric's default class-loader configuration and overrides shouldAcquire,
 * so the sandbox also loads javax.microedition classes next to the instrumented Android ones.
 * Every test class that touches the game's J2ME layer runs with it.
 */
package android.zhanyao.superpay;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the J2ME layer's classes loaded inside its sandbox. Robolectric leaves every
 * javax.* class to the JVM's own class loader, so the layer's CwaActivity would extend another
 * android.app.Activity than the game's.
 */
public class J2meTestRunner extends RobolectricTestRunner {
	public J2meTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Going through the Builder exposes every list of the default configuration, so all of
		// them are passed on and none of Robolectric's own settings is lost.
		InstrumentationConfiguration.Builder config =
				new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		return new InstrumentationConfiguration(config.classNameTranslations, config.interceptedMethods,
				config.instrumentedPackages, config.instrumentedClasses, config.classesToNotAcquire,
				config.packagesToNotAcquire, config.classesToNotInstrument, config.packagesToNotInstrument,
				config.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// The override only adds classes: anything the default already acquires still is.
				// The trailing dot limits the match to the javax.microedition package tree.
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}

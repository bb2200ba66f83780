/*
 * Holds a logger; checkInitialized throws IllegalStateException when given a null logger, so a
 * caller stops before it uses a component that is not yet created.
 */
package app.callbacks;

public class MeasurementService {
    public MeasurementLogger logger = new MeasurementLogger();

    public static void checkInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

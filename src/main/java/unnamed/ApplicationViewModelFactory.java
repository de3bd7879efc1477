/*
 * Creates cache objects for a requested class. A class assignable to ApplicationViewModel is built
 * by reflection through a public constructor that takes an Application, and receives the stored
 * application. Any other class is passed to the parent factory's create. Any reflective failure is
 * rethrown as a RuntimeException that names the requested class.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public class ApplicationViewModelFactory extends ViewModelFactory {

    /**
     * Static slot for a shared instance; no code in this class assigns or reads it.
     */
    public static ApplicationViewModelFactory sInstance;

    public Application mApplication;

    /**
     * Creates a {@code ApplicationViewModelFactory}
     *
     * @param application an application to pass in {@link ApplicationViewModel}
     */
    public ApplicationViewModelFactory(Application application) {
        mApplication = application;
    }

    @Override
    public <T extends ClosableCache> T create(Class<T> modelClass) {
        // isAssignableFrom also matches subclasses, so each subclass needs its own public
        // constructor taking an Application, or getConstructor throws NoSuchMethodException.
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            //noinspection TryWithIdenticalCatches
            try {
                return modelClass.getConstructor(Application.class).newInstance(mApplication);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InstantiationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        return super.create(modelClass);
    }
}

/*
 * create looks up the set registered under the BleCharacteristicHelper qualifier. It returns a new
 * ComponentFactory when that set is empty, and otherwise throws the error ParameterHelper.toError
 * builds from the iterator.
 */
package app.di2;

import app.ui.util.ParameterHelper;

import loader.ImageLoaderBuilder;

import components.InstanceFactory;
import components.Qualifier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ComponentFactory implements InstanceFactory {

    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public Object create(ImageLoaderBuilder container) {
        Set mainActivityComponents = container.setOf(Qualifier.of(BleCharacteristicHelper.class));
        ComponentFactory result = new ComponentFactory();
        new HashMap();
        new HashMap();
        Iterator it = mainActivityComponents.iterator();
        if (it.hasNext()) {
            throw ParameterHelper.toError(it);
        }
        return result;
    }
}

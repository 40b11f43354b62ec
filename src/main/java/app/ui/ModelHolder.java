/*
 * Immutable holder for one ModelWrapper reference passed in at construction.
 */
package app.ui;

import model.ModelWrapper;

public final class ModelHolder {
    public final ModelWrapper wrapper;


    public ModelHolder(ModelWrapper source) {
        this.wrapper = source;
    }
}

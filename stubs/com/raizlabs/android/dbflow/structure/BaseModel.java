// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.BaseModel): a model that saves,
// updates and deletes itself through its table adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ModelAdapter<BaseModel> adapter() {
        return (ModelAdapter) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean delete() {
        return adapter().delete(this);
    }
}

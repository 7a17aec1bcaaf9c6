// Stand-in for LitePal (org.litepal.crud.LitePalSupport): a model that stores itself in its table.
// save() inserts a new model and updates one that was saved or loaded before; update(id) writes the
// fields that are not at their default value into row id, updateAll() into every row; saveOrUpdate(conditions) updates the rows
// the conditions match, or saves the model when none does.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePalDb;

public class LitePalSupport {
    private transient long baseObjId;

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    private String[] idArg(long id) {
        return new String[]{String.valueOf(id)};
    }

    public boolean save() {
        try {
            ContentValues values = LitePalDb.values(this, false);
            if (isSaved() && LitePalDb.update(getClass(), values, "id = ?", idArg(baseObjId)) > 0) {
                return true;
            }
            long id = LitePalDb.insert(getClass(), values);
            if (id == -1) return false;
            baseObjId = id;
            LitePalDb.setId(this, id);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public int delete() {
        if (!isSaved()) return 0;
        int rows = LitePalDb.delete(getClass(), "id = ?", idArg(baseObjId));
        baseObjId = 0;
        LitePalDb.setId(this, 0);
        return rows;
    }

    public int update(long id) {
        return LitePalDb.update(getClass(), LitePalDb.values(this, true), "id = ?", idArg(id));
    }

    public int updateAll() {
        return LitePalDb.update(getClass(), LitePalDb.values(this, true), null, null);
    }

    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        long[] ids = LitePalDb.ids(getClass(), conditions[0], args);
        if (ids.length == 0) return save();
        ContentValues values = LitePalDb.values(this, false);
        for (long id : ids) {
            LitePalDb.update(getClass(), values, "id = ?", idArg(id));
        }
        baseObjId = ids[ids.length - 1];
        LitePalDb.setId(this, baseObjId);
        return true;
    }
}

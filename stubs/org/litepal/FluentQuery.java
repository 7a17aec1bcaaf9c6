// Stand-in for LitePal (org.litepal.FluentQuery): a query built by chained calls
// (where / order / limit) and run with find or findFirst.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private String[] conditions;
    private String orderBy;
    private String limit;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    /**
     * Without order(...) the rows come back in id order here, while real LitePal adds no ORDER BY
     * and leaves the order to SQLite.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDb.query(modelClass, LitePal.clause(conditions), LitePal.args(conditions), orderBy, limit);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalDb.query(modelClass, LitePal.clause(conditions), LitePal.args(conditions), orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}

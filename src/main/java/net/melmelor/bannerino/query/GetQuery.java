/*
 * Adds the Get command's own fields to the base query body: the idsOnly flag and an ids object
 * that maps each id to its int value.
 */
package net.melmelor.bannerino.query;

import com.badlogic.gdx.utils.IntIntMap;

/**
 * Asks for whole banners. With ids only the banners named there are sent, each with its image
 * when its value is 1. With idsOnly (the first load, nothing cached) every banner that has the
 * flags is sent with its image.
 */
public final class GetQuery extends Query {

    private IntIntMap ids;
    private boolean idsOnly;

    public GetQuery(String target) {
        super("Get", target);
    }

    public void enableIdsOnly() {
        idsOnly = true;
    }

    public void setIds(IntIntMap ids) {
        this.ids = ids;
    }

    @Override
    protected String body() {
        // super.body() has no braces; toHttpRequest adds the outer pair around everything appended
        // here.
        StringBuilder body = new StringBuilder(super.body());
        body.append(",\"idsOnly\":").append(idsOnly).append(",\"ids\":{");
        // A null map still yields an empty ids object, so the closing brace always matches.
        if (ids != null) {
            String separator = "";
            for (IntIntMap.Entry entry : ids) {
                // Keys are quoted because JSON object keys must be strings. Example: a map of 4→1
                // and 9→0 gives "4":1,"9":0, in the map's iteration order.
                body.append(separator).append('"').append(entry.key).append("\":").append(entry.value);
                separator = ",";
            }
        }
        return body.append('}').toString();
    }
}

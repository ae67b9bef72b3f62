package j.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the shrunk JSON library's object (not served): hands on to the platform's org.json.
 * Nested objects come back as c_2, arrays as {@link a_2}, failures as the checked {@link b_2}.
 */
public class c_2 {
    public final JSONObject json;

    public c_2() {
        this(new JSONObject());
    }

    public c_2(JSONObject json) {
        this.json = json;
    }

    public c_2(String source) throws b_2 {
        this(call(() -> new JSONObject(source)));
    }

    interface Call<T> {
        T run() throws JSONException;
    }

    static <T> T call(Call<T> call) throws b_2 {
        try {
            return call.run();
        } catch (JSONException e) {
            throw new b_2(e);
        }
    }

    public c_2 D(String key, Object value) throws b_2 {
        call(() -> json.put(key, value));
        return this;
    }

    public Object b(String key) throws b_2 {
        Object value = call(() -> json.get(key));
        return value instanceof JSONObject ? new c_2((JSONObject) value) : value;
    }

    public String i(String key) throws b_2 {
        return call(() -> json.getString(key));
    }

    public int e(String key) throws b_2 {
        return call(() -> json.getInt(key));
    }

    public c_2 g(String key) throws b_2 {
        return new c_2(call(() -> json.getJSONObject(key)));
    }

    public a_2 f(String key) throws b_2 {
        return new a_2(call(() -> json.getJSONArray(key)));
    }

    public Iterator<String> l() {
        return json.keys();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

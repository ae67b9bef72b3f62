package j.a;

import org.json.JSONArray;

/**
 * Stand-in for the shrunk JSON library's array (not served): hands on to the platform's org.json.
 */
public class a_2 {
    private final JSONArray json;

    a_2(JSONArray json) {
        this.json = json;
    }

    public int i() {
        return json.length();
    }

    public c_2 d(int index) throws b_2 {
        return new c_2(c_2.call(() -> json.getJSONObject(index)));
    }
}

package app.adflow;

import org.json.JSONObject;

/**
 * Listener types of a JSON request: one hears the parsed object, the other the error.
 */
public interface AdFlowContract {

    /**
     * JsonRequest calls exactly one of these two for each delivered request.
     */
    interface LoadCallback {
        void onLoad(JSONObject response);
    }

    interface ExitCallback {
        void onExit(Exception error);
    }
}

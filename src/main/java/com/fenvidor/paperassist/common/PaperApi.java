/*
 * Turns each call into a form POST: the public methods pass their arguments as name, value items
 * to send, which builds the form, appends the action to the base address read at that moment and
 * queues a ModelRequest. Volley then runs parseNetworkResponse off the main thread, decoding the
 * body with the reply's charset and reading it with Gson into the model class, and deliverResponse
 * passes the result on. Calls that act for the user read user_userid through PrefUtils at call
 * time, so PrefUtils.init must have run first.
 */
package com.fenvidor.paperassist.common;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fenvidor.paperassist.main.BaseApplication;
import com.fenvidor.paperassist.model.BaseModel;
import com.fenvidor.paperassist.model.PaperList;
import com.fenvidor.paperassist.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Client of the paper web API. Each call posts its form to one action under the base address,
 * the system property paperassist.api, through BaseApplication.requestQueue, and hands the parsed
 * reply to the listener on the main thread. Calls made for the user send the stored user_userid.
 */
public class PaperApi {

    /**
     * Used only when the system property is unset; the tests point the property at their own
     * server.
     */
    private static final String DEFAULT_API = "http://papersite.example/my-api/";

    /**
     * One Gson serves every request; Gson instances are thread-safe, which matters because parsing
     * runs on Volley's network threads.
     */
    private static final Gson GSON = new Gson();

    public static void getPapers(int categoryId, int page, int pageSize,
                                 Response.Listener<PaperList> listener,
                                 Response.ErrorListener errorListener) {
        // Example: catid 193, page 0, size 10 becomes the form {catid=193, page=0, size=10},
        // posted to the base address plus papers.
        send("papers", PaperList.class, listener, errorListener,
                "catid", categoryId, "page", page, "size", pageSize);
    }

    public static void fetchCollections(int categoryId, int page, int pageSize,
                                        Response.Listener<PaperList> listener,
                                        Response.ErrorListener errorListener) {
        send("collections", PaperList.class, listener, errorListener,
                "uid", userId(), "catid", categoryId, "page", page, "size", pageSize);
    }

    public static void getDownloadList(int page, int pageSize,
                                       Response.Listener<PaperList> listener,
                                       Response.ErrorListener errorListener) {
        send("downloads", PaperList.class, listener, errorListener,
                "uid", userId(), "page", page, "size", pageSize);
    }

    public static void collectPaper(String paperId, Response.Listener<BaseModel> listener,
                                    Response.ErrorListener errorListener) {
        // The collect, download and cancel calls share one form, uid plus the paper id, and their
        // reply is read only as a BaseModel.
        send("collect", BaseModel.class, listener, errorListener, "uid", userId(), "id", paperId);
    }

    public static void cancelCollect(String paperId, Response.Listener<BaseModel> listener,
                                     Response.ErrorListener errorListener) {
        send("cancelCollect", BaseModel.class, listener, errorListener, "uid", userId(), "id", paperId);
    }

    public static void download(String paperId, Response.Listener<BaseModel> listener,
                                Response.ErrorListener errorListener) {
        send("download", BaseModel.class, listener, errorListener, "uid", userId(), "id", paperId);
    }

    public static void cancelDownload(String paperId, Response.Listener<BaseModel> listener,
                                      Response.ErrorListener errorListener) {
        send("cancelDownload", BaseModel.class, listener, errorListener, "uid", userId(), "id", paperId);
    }

    public static void login(String name, String password, Response.Listener<UserModel> listener,
                             Response.ErrorListener errorListener) {
        // Sends no uid; the caller stores the returned user's uid as user_userid, as
        // AppTestBase.logIn does.
        send("login", UserModel.class, listener, errorListener, "name", name, "password", password);
    }

    public static void register(String name, String password, String email,
                                Response.Listener<BaseModel> listener,
                                Response.ErrorListener errorListener) {
        send("register", BaseModel.class, listener, errorListener,
                "name", name, "password", password, "email", email);
    }

    private static String userId() {
        // Read on every call rather than kept, so a login or logout takes effect on the next
        // request.
        return PrefUtils.getString("user_userid");
    }

    /**
     * Queues one request; params are name, value pairs.
     */
    private static <T> void send(String action, Class<T> type, Response.Listener<T> listener,
                                 Response.ErrorListener errorListener, Object... params) {
        // Items are read two at a time: even positions must be String names, and values go through
        // String.valueOf, so ints arrive as decimal text. An odd count throws
        // ArrayIndexOutOfBoundsException, and a repeated name keeps its last value.
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            form.put((String) params[i], String.valueOf(params[i + 1]));
        }
        // The property is read per call, so changing it, as each test does for its own server,
        // redirects later requests without a restart.
        String url = System.getProperty("paperassist.api", DEFAULT_API) + action;
        BaseApplication.requestQueue.add(new ModelRequest<>(url, type, form, listener, errorListener));
    }

    /**
     * A form POST whose JSON reply is read into the given model class.
     */
    private static class ModelRequest<T> extends Request<T> {

        private final Class<T> type;

        private final Map<String, String> form;

        private final Response.Listener<T> listener;

        ModelRequest(String url, Class<T> type, Map<String, String> form,
                     Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, errorListener);
            this.type = type;
            this.form = form;
            this.listener = listener;
            // The replies depend on the user and change with every collect or download, so
            // Volley's cache does not store them.
            setShouldCache(false);
        }

        @Override
        protected Map<String, String> getParams() {
            return form;
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // Uses the charset named in the reply's Content-Type, falling back to UTF-8 when
                // none is given.
                String json = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                return Response.success(GSON.fromJson(json, type),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException | JsonParseException e) {
                // A bad charset or malformed JSON reaches the error listener as a ParseError
                // instead of reaching the listener.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            listener.onResponse(response);
        }
    }
}

// Stand-in for OkGo 3's Response (com.lzy.okgo.model), written for this app: the converted body with the
// okhttp answer (or the failure) it came from.
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> r = new Response<>();
        r.body = body;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        Response<T> r = new Response<>();
        r.rawResponse = rawResponse;
        r.exception = exception;
        return r;
    }

    /** HTTP status, or -1 when no answer came (connection failure). */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** HTTP reason phrase; without an answer, the failure's message. */
    public String message() {
        if (rawResponse != null) return rawResponse.message();
        return exception == null ? null : String.valueOf(exception.getMessage() != null ? exception.getMessage() : exception);
    }

    public T body() {
        return body;
    }
}

package com.fenvidor.paperassist.user;

import com.fenvidor.baselib.volley.Response;
import com.fenvidor.baselib.volley.VolleyError;

class CollectSuccessErrorListener implements Response.ErrorListener {
    final DetailWebViewActivity activity;

    CollectSuccessErrorListener(DetailWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}

/*
 * The application stores itself in a static field in onCreate. It then fills the login and user
 * fields by parsing, with Gson, the JSON strings that DataHelper keeps.
 */
package com.briridex.app.yincai;

import android.app.Application;
import android.text.TextUtils;

import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.db.DataHelper;
import com.google.gson.Gson;

/**
 * The application: it holds the signed-in login and the user, restored from the local store at
 * start.
 */
public class AppApplication extends Application {
    private static AppApplication instance;
    public Login login;
    public User user;

    /**
     * Returns null until onCreate has run.
     */
    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Gson gson = new Gson();
        String login = DataHelper.getLogin(this);
        // An empty or missing saved string leaves the field null.
        if (!TextUtils.isEmpty(login)) {
            this.login = gson.fromJson(login, Login.class);
        }
        String user = DataHelper.getUser(this);
        if (!TextUtils.isEmpty(user)) {
            this.user = gson.fromJson(user, User.class);
        }
    }
}

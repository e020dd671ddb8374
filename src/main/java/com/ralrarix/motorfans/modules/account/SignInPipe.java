package com.ralrarix.motorfans.modules.account;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.ralrarix.motorfans.modules.account.login.FastLoginActivity;

/**
 * One sign-in flow, found by the login token that started it (LoginActionToken's token). The
 * screens of the flow (login, register, verify codes, WeChat binding) move it from state to state;
 * each state names an aspect, and setting a state calls the handlers that the screens hung on that
 * aspect: the one registered handler first (which usually opens the state's screen), then every
 * appended one ("ASPECT_FINISH" closes every screen of the flow once it is done).
 */
public class SignInPipe {

    /** Java callers reach {@link #getInstance(String)} through {@code SignInPipe.Companion}. */
    public static final Companion Companion = new Companion();

    private static final Map<String, SignInPipe> PIPES = new HashMap<>();

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public SignInPipe getInstance(@NonNull String token) {
            return SignInPipe.getInstance(token);
        }
    }

    /** The pipe of this token; a token seen for the first time starts a new pipe. */
    @NonNull
    public static SignInPipe getInstance(@NonNull String token) {
        synchronized (PIPES) {
            SignInPipe pipe = PIPES.get(token);
            if (pipe == null) {
                pipe = new SignInPipe(token);
                PIPES.put(token, pipe);
            }
            return pipe;
        }
    }

    /** What a screen does when the pipe enters the state of an aspect. */
    public interface AspectHandler {
        void onAspect(SignInPipe pipe);
    }

    /** A step of the flow. direction: 2 when it was entered going forward, 1 going back. */
    public static final class State {
        public final String aspect;
        public int direction;

        State(String aspect) {
            this.aspect = aspect;
        }

        @Override
        public String toString() {
            return aspect + "(direction " + direction + ")";
        }
    }

    private final String token;

    private final State fastLoginState = new State("ASPECT_FAST_LOGIN");
    private final State fastLoginVerifyCodeState = new State("ASPECT_FAST_LOGIN_VERIFY_CODE");
    private final State loginState = new State("ASPECT_LOGIN");
    private final State pwdLoginVerifyCodeState = new State("ASPECT_PWD_LOGIN_VERIFY_CODE");
    private final State registerState = new State("ASPECT_REGISTER");
    private final State registerVerifyCodeState = new State("ASPECT_REGISTER_VERIFY_CODE");
    private final State wechatLoginState = new State("ASPECT_WECHAT_LOGIN");
    private final State finishState = new State("ASPECT_FINISH");

    private State launchState;
    private State currentState;

    private final Map<String, AspectHandler> registeredHandlers = new HashMap<>();
    private final Map<String, List<AspectHandler>> appendedHandlers = new HashMap<>();

    /** Phone number that the verify-code steps send the code to. */
    private String verifyPhone = "";
    /** Account name and password digest of a password login waiting for its code check. */
    private String account;
    private String passwordDigest;

    private SignInPipe(String token) {
        this.token = token;
    }

    /**
     * Starts the flow on its first page (phone number and SMS code; it leads on to the password
     * login, registration and the code checks).
     */
    public void start(@NonNull Context context) {
        launchState = fastLoginState;
        fastLoginState.direction = 2;
        currentState = fastLoginState;
        Intent intent = new Intent(context, FastLoginActivity.class);
        intent.putExtra("extra_str_token", token);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @NonNull
    public String getToken() {
        return token;
    }

    /** The state the flow started with ({@link #loginState} when none was set yet). */
    @NonNull
    public State launchState() {
        return launchState == null ? loginState : launchState;
    }

    @NonNull
    public State currentState() {
        return currentState == null ? launchState() : currentState;
    }

    /** Moves to {@code state} and calls the handlers of its aspect. */
    public void setState(@NonNull State state) {
        if (launchState == null) {
            launchState = state;
        }
        currentState = state;
        dispatch(state);
    }

    /** Moves forward to {@code state} (direction 2) and calls the handlers of its aspect. */
    public void forward(@NonNull State state) {
        state.direction = 2;
        setState(state);
    }

    private void dispatch(State state) {
        AspectHandler registered = registeredHandlers.get(state.aspect);
        if (registered != null) {
            registered.onAspect(this);
        }
        List<AspectHandler> appended = appendedHandlers.get(state.aspect);
        if (appended != null) {
            // A handler may remove itself (or others) while the aspect runs.
            for (AspectHandler handler : new ArrayList<>(appended)) {
                handler.onAspect(this);
            }
        }
    }

    /** Sets the one handler of {@code aspect}; null removes it. */
    public void registerAspectHandler(@NonNull String aspect, @Nullable AspectHandler handler) {
        if (handler == null) {
            registeredHandlers.remove(aspect);
        } else {
            registeredHandlers.put(aspect, handler);
        }
    }

    /** Adds a handler to {@code aspect}, beside the others. */
    public void appendAspectHandler(@NonNull String aspect, @NonNull AspectHandler handler) {
        List<AspectHandler> list = appendedHandlers.get(aspect);
        if (list == null) {
            list = new ArrayList<>();
            appendedHandlers.put(aspect, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    public void removeAppendAspectHandler(@NonNull String aspect, @Nullable AspectHandler handler) {
        List<AspectHandler> list = appendedHandlers.get(aspect);
        if (list != null) {
            list.remove(handler);
        }
    }

    public State getFastLoginState() {
        return fastLoginState;
    }

    public State getFastLoginVerifyCodeState() {
        return fastLoginVerifyCodeState;
    }

    public State getLoginState() {
        return loginState;
    }

    public State getPwdLoginVerifyCodeState() {
        return pwdLoginVerifyCodeState;
    }

    public State getRegisterState() {
        return registerState;
    }

    public State getRegisterVerifyCodeState() {
        return registerVerifyCodeState;
    }

    public State getWechatLoginState() {
        return wechatLoginState;
    }

    public State getFinishState() {
        return finishState;
    }

    @NonNull
    public String getVerifyPhone() {
        return verifyPhone;
    }

    public void setVerifyPhone(String verifyPhone) {
        this.verifyPhone = verifyPhone == null ? "" : verifyPhone;
    }

    public String getN() {
        return account;
    }

    public void setN(String account) {
        this.account = account;
    }

    public String getP() {
        return passwordDigest;
    }

    public void setP(String passwordDigest) {
        this.passwordDigest = passwordDigest;
    }
}

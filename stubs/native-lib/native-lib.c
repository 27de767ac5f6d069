/*
 * Stand-in for the app's native-lib (NetworkUtils' JNI functions), for runs on this machine.
 * It holds no values of its own: each function answers with a setting, read first as a Java
 * system property and then as an environment variable of the same name:
 *   TORNEREX_BASE_URL          baseUrl() and the DEV/PROD/BETA_TORNEREX entries of adrNativeValues()
 *   TORNEREX_TOKEN             tokenBearer()
 *   TORNEREX_TELEGRAM_TOKEN    tokenTelegram()
 *   TORNEREX_TELEGRAM_ROOM_ID  roomIdTelegram()
 *   TORNEREX_TELEGRAM_TOPIC_ID topicIdTelegramIssue()
 * An unset setting gives "" from the plain functions and no entry in adrNativeValues().
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                             (*env)->NewStringUTF(env, name));
    if (value != NULL) return value;
    const char *fromEnv = getenv(name);
    return fromEnv != NULL ? (*env)->NewStringUTF(env, fromEnv) : NULL;
}

static jstring settingOrEmpty(JNIEnv *env, const char *name) {
    jstring value = setting(env, name);
    return value != NULL ? value : (*env)->NewStringUTF(env, "");
}

JNIEXPORT jobject JNICALL
Java_com_tornerex_player_online_utils_NetworkUtils_adrNativeValues(JNIEnv *env, jobject thiz) {
    static const char *keys[] = {"DEV_TORNEREX", "PROD_TORNEREX", "BETA_TORNEREX"};
    jclass mapClass = (*env)->FindClass(env, "java/util/HashMap");
    jobject map = (*env)->NewObject(env, mapClass, (*env)->GetMethodID(env, mapClass, "<init>", "()V"));
    jmethodID put = (*env)->GetMethodID(env, mapClass, "put",
                                        "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
    jstring baseUrl = setting(env, "TORNEREX_BASE_URL");
    if (baseUrl != NULL) {
        for (int i = 0; i < 3; i++) {
            (*env)->CallObjectMethod(env, map, put, (*env)->NewStringUTF(env, keys[i]), baseUrl);
        }
    }
    return map;
}

JNIEXPORT jstring JNICALL
Java_com_tornerex_player_online_utils_NetworkUtils_baseUrl(JNIEnv *env, jobject thiz) {
    return settingOrEmpty(env, "TORNEREX_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_tornerex_player_online_utils_NetworkUtils_tokenBearer(JNIEnv *env, jobject thiz) {
    return settingOrEmpty(env, "TORNEREX_TOKEN");
}

JNIEXPORT jstring JNICALL
Java_com_tornerex_player_online_utils_NetworkUtils_tokenTelegram(JNIEnv *env, jobject thiz) {
    return settingOrEmpty(env, "TORNEREX_TELEGRAM_TOKEN");
}

JNIEXPORT jstring JNICALL
Java_com_tornerex_player_online_utils_NetworkUtils_roomIdTelegram(JNIEnv *env, jobject thiz) {
    return settingOrEmpty(env, "TORNEREX_TELEGRAM_ROOM_ID");
}

JNIEXPORT jstring JNICALL
Java_com_tornerex_player_online_utils_NetworkUtils_topicIdTelegramIssue(JNIEnv *env, jobject thiz) {
    return settingOrEmpty(env, "TORNEREX_TELEGRAM_TOPIC_ID");
}

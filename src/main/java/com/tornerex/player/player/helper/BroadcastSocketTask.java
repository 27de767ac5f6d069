/*
 * Scans the device's Wi-Fi subnet in the background and sends a JSON command to every host that
 * answers. doInBackground calls getIp, which takes the subnet prefix from the Wi-Fi address,
 * probes each host and hands reachable ones to socketSend. socketSend opens a TCP connection on
 * GlobalText.PORT, writes one UTF frame and reads one UTF reply into response. onPostExecute then
 * logs whichever reply or error text was stored last.
 */
package com.tornerex.player.player.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.format.Formatter;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastSocketTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "BroadcastSocketTask";

    private final String ip_address;
    private final String msgToServer;
    /**
     * Overwritten by each socketSend call, so after the scan it holds only the reply or error text
     * from the last host contacted. It stays empty when no host was reachable.
     */
    private String response = "";

    /**
     * Held weakly so the long scan does not keep the context alive. getIp skips the whole scan
     * once the context has been collected.
     */
    private final WeakReference<Context> mContextRef;

    public BroadcastSocketTask(String ip_address, String msgToServer, Context context) {
        this.ip_address = ip_address;
        this.msgToServer = msgToServer;
        this.mContextRef = new WeakReference<>(context);
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        getIp();
        return null;
    }

    private void socketSend(String ip_address) {
        // The payload carries the sender's brand, the target address and the command. A
        // JSONException is only logged, and the partly filled object is still used.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("BRAND", Build.BRAND);
            jsonObject.put("IP_TARGET", ip_address);
            jsonObject.put("COMMAND", msgToServer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Socket socket = null;
        DataOutputStream dataOutputStream = null;
        DataInputStream dataInputStream = null;

        try {
            socket = new Socket(ip_address, GlobalText.PORT);
            dataOutputStream = new DataOutputStream(socket.getOutputStream());
            dataInputStream = new DataInputStream(socket.getInputStream());
            // With a null command nothing is written, yet the code still waits to read a reply.
            if (msgToServer != null) {
                dataOutputStream.writeUTF(jsonObject.toString());
            }
            // readUTF expects a two-byte length prefix followed by modified UTF-8, so the peer
            // must answer in the DataOutputStream.writeUTF frame format.
            response = dataInputStream.readUTF();
        } catch (UnknownHostException e) {
            e.printStackTrace();
            response = "UnknownHostException: " + e.toString();
        } catch (IOException e) {
            e.printStackTrace();
            response = "IOException: " + e.toString();
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dataInputStream != null) {
                try {
                    dataInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void getIp() {
        Log.d(TAG, "Let's sniff the network");

        try {
            Context context = mContextRef.get();
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

                Log.d(TAG, "activeNetwork: " + activeNetwork);
                Log.d(TAG, "ipString: " + ip);

                String prefix = ip.substring(0, ip.lastIndexOf(".") + 1);
                Log.d(TAG, "prefix: " + prefix);

                // Probes prefix+0 through prefix+254 one after another, each with up to a
                // one-second timeout, so a full scan can take minutes and includes the device's
                // own address.
                for (int i = 0; i < 255; i++) {
                    String testIp = prefix + i;

                    InetAddress address = InetAddress.getByName(testIp);
                    boolean reachable = address.isReachable(1000);
                    // The canonical host name is looked up for every address, reachable or not,
                    // and is used only in the log line.
                    String hostName = address.getCanonicalHostName();

                    if (reachable) {
                        Log.i(TAG, "Host: " + hostName + "(" + testIp + ") is reachable!");
                        socketSend(testIp);
                    }
                    Log.d(TAG, "getIp: i = " + i);
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "Well that's not good.", t);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        Log.d(TAG, "onPostExecute: " + response);
        super.onPostExecute(result);
    }

}

/*
 * Listens on a plain TCP socket for one-shot JSON commands and passes each command to a listener
 * on the UI thread. run() accepts one connection at a time on GlobalText.PORT and reads a single
 * writeUTF-framed string. It posts that string to the UI thread for parsing, replies with an
 * acknowledgement carrying a running count, and closes the connection. The loop ends when an
 * IOException escapes accept or the ServerSocket constructor, for example after closeSocket();
 * that error is shown as a toast and everything is closed. The listener must be set before the
 * first message arrives.
 */
package com.tornerex.player.player.helper;

import android.app.Activity;
import android.widget.Toast;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketServerThread extends Thread {

    public interface SocketServerListener {
        void setCommand(String MessageFromClient);
    }

    /**
     * Incremented on this thread for each message read, so the first reply ends with "#1" and the
     * next with "#2".
     */
    public int count = 0;
    public final Activity activity;
    public ServerSocket serverSocket;
    public String mMessageFromClient;
    public SocketServerListener socketServerListener;

    public void setListener(SocketServerListener msgListener) {
        socketServerListener = msgListener;
    }

    public SocketServerThread(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Socket socket = null;
        DataInputStream dataInputStream = null;
        DataOutputStream dataOutputStream = null;

        try {
            serverSocket = new ServerSocket(GlobalText.PORT);

            while (true) {
                socket = serverSocket.accept();
                try {
                    dataInputStream = new DataInputStream(socket.getInputStream());
                    dataOutputStream = new DataOutputStream(socket.getOutputStream());

                    // readUTF expects a two-byte length prefix followed by modified UTF-8, so
                    // clients must send with DataOutputStream.writeUTF or the same framing.
                    final String messageFromClient = dataInputStream.readUTF();
                    count++;
                    mMessageFromClient = messageFromClient;

                    // Parsing runs on the UI thread so the listener can touch views; the reply
                    // below is written without waiting for it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getMessageFromClient(messageFromClient);
                        }
                    });
                    dataOutputStream.writeUTF("Sukses..." + "#" + count);
                } catch (IOException e) {
                    // A failure while reading or replying drops only this connection, and the loop
                    // keeps accepting.
                    e.printStackTrace();
                } finally {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (final IOException e) {
            // Reached when accept fails, which is how closeSocket() ends the loop.
            e.printStackTrace();

            final String errMsg = e.toString();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, errMsg, Toast.LENGTH_LONG).show();
                }
            });
        } finally {
            if (socket != null) {
                try {
                    socket.close();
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

            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Closing the socket makes the blocked accept() in run() throw, which ends the thread. A
     * failure while closing is rethrown unchecked.
     */
    public void closeSocket() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * All three keys must be present, but only COMMAND is passed on. Malformed JSON or a missing
     * key sends an empty command instead. For example,
     * {"BRAND":"x","IP_TARGET":"y","COMMAND":"play"} gives setCommand("play").
     */
    public void getMessageFromClient(String MessageFromClient){
        try {
            JSONObject jsonObject = new JSONObject(MessageFromClient);
            String BRAND = jsonObject.getString("BRAND");
            String IP_TARGET = jsonObject.getString("IP_TARGET");
            String COMMAND = jsonObject.getString("COMMAND");

            socketServerListener.setCommand(COMMAND);
            return;
        } catch (JSONException e) {
            socketServerListener.setCommand("");
            e.printStackTrace();
            return;
        }
    }
}

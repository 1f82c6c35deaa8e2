// Stand-in for the Umeng feedback SDK's own screen (com.umeng.fb.ConversationActivity), which is not served: a plain
// feedback screen, a text field and a send button. Umeng's service can't be reached, so each text sent is kept on the
// device (shared preferences "umeng_feedback") and listed above the field; an empty text is refused.
package com.umeng.fb;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ConversationActivity extends Activity implements View.OnClickListener {
    private SharedPreferences prefs;
    private TextView sent;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        prefs = getSharedPreferences("umeng_feedback", MODE_PRIVATE);
        sent = new TextView(this);
        sent.setId(android.R.id.text1);
        sent.setText(prefs.getString("sent", ""));
        input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("请输入您的意见或建议");
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(sent);
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String all = sent.length() == 0 ? text : sent.getText() + "\n" + text;
        prefs.edit().putString("sent", all).apply();
        sent.setText(all);
        input.setText("");
        Toast.makeText(this, "已发送", Toast.LENGTH_SHORT).show();
    }
}

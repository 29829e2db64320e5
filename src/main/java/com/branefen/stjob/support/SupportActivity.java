package com.branefen.stjob.support;

import android.app.Dialog;
import androidx.appcompat.app.AppCompatActivity;
import com.branefen.stjob.databinding.DialogContactBinding;

/**
 * Contact support.
 */
public class SupportActivity extends AppCompatActivity {
    public SupportActivity activity;
    public Dialog contactDialog;
    public DialogContactBinding contactBinding;
    public Dialog progressDialog;
}

package com.branefen.stjob.account;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Notifications.
 */
public class NotificationActivity extends AppCompatActivity {
}

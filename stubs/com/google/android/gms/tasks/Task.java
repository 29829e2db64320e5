package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task, which no registry here serves.
 */
public abstract class Task {
}

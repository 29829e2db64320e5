package com.unity3d.mediation;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The mediation SDK's game information: gameId the game id the SDK was initialized with,
 * sessionId the session id.
 */
public final class GameInfo {
    /**
     * gameId starts empty until it is set. Each GameInfo instance gets its own random sessionId.
     */
    public final AtomicReference<String> gameId = new AtomicReference<>("");
    public final AtomicReference<String> sessionId = new AtomicReference<>(UUID.randomUUID().toString());

    public final String getGameId() {
        return gameId.get();
    }
}

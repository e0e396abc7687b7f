/*
 * Each screen's navigation route is a singleton subclass that carries a route pattern and a long
 * color. Brace placeholders in a pattern name the arguments its destination reads. Where present,
 * the static buildPath methods fill those placeholders in the same order to form a concrete path
 * to navigate to. Routes built with the one-argument constructor get AppColors.defaultColor, and
 * the game result route is the only one that supplies its own color.
 */
package app.navigation;

import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;

import app.theme.AppColors;
import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no behaviour beyond its two final fields, so subclasses differ only in the pattern
 * and color they pass up.
 */
@StabilityInferred(parameters = 0)
public abstract class NavRoute {
    /**
     * The pattern string, made of literal segments and brace placeholders such as {game_piece_id}.
     */
    public final String route;
    public final long color;

    public NavRoute(String route, long color) {
        this.route = route;
        this.color = color;
    }

    /**
     * Routes without a color of their own use this constructor.
     */
    public NavRoute(String route) {
        this(route, AppColors.defaultColor);
    }

    /**
     * Every route subclass follows this shape: a public no-argument constructor and one shared
     * INSTANCE, with no state beyond the inherited fields.
     */
    @StabilityInferred(parameters = 0)
    public static final class SplashRoute extends NavRoute {
        public static final SplashRoute INSTANCE = new SplashRoute();

        public SplashRoute() {
            super("splash_screen");
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class WelcomeRoute extends NavRoute {
        public static final WelcomeRoute INSTANCE = new WelcomeRoute();

        public WelcomeRoute() {
            super("welcome_screen");
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class GameRoute extends NavRoute {
        public static final GameRoute INSTANCE = new GameRoute();

        public GameRoute() {
            // Two integer placeholders, filled in by buildPath below.
            super("game_screen/{game_mode_id}/{game_piece_id}");
        }

        /**
         * Plain concatenation with no encoding, which ints do not need. For example, (2, 1) gives
         * "game_screen/2/1".
         */
        public static String buildPath(int gameModeId, int gamePieceId) {
            return "game_screen/" + gameModeId + "/" + gamePieceId;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SinglePlayerOptionsRoute extends NavRoute {
        public static final SinglePlayerOptionsRoute INSTANCE = new SinglePlayerOptionsRoute();

        public SinglePlayerOptionsRoute() {
            super("single_player_options_screen");
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class HomeRoute extends NavRoute {
        public static final HomeRoute INSTANCE = new HomeRoute();

        public HomeRoute() {
            super("home_screen");
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class GameResultRoute extends NavRoute {
        public static final GameResultRoute INSTANCE = new GameResultRoute();

        public GameResultRoute() {
            // Nine placeholders plus the result color. The concatenation order in buildPath must
            // follow this pattern, because each value is matched to the placeholder at its
            // position.
            super("game_result_screen/{total_rounds}/{game_piece_id}/{winner_piece}/{is_game_draw}/{is_series}/{player_one}/{player_two}/{player_one_wins}/{player_two_wins}", AppColors.gameResultColor);
        }

        /**
         * The parameter order differs from the path order. Draw and series come after the piece
         * ids, and the names come before the win counts. The names are encoded, so a name
         * containing "/" stays one path segment.
         */
        public static String buildPath(int totalRounds, int gamePieceId, int winnerPiece, int playerOneWins, int playerTwoWins, String playerOne, String playerTwo, boolean isGameDraw, boolean isSeries) {
            // Both names are checked before any concatenation, so a null name throws instead of
            // becoming the text "null" in the path.
            Intrinsics.checkNotNullParameter(playerOne, "playerOne");
            Intrinsics.checkNotNullParameter(playerTwo, "playerTwo");
            // Booleans print as "true" or "false". For example, buildPath(3, 1, 2, 2, 1, "A", "B",
            // false, true) gives "game_result_screen/3/1/2/false/true/A/B/2/1".
            return "game_result_screen/" + totalRounds + "/" + gamePieceId + "/" + winnerPiece + "/" + isGameDraw + "/" + isSeries + "/" + Uri.encode(playerOne) + "/" + Uri.encode(playerTwo) + "/" + playerOneWins + "/" + playerTwoWins;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SinglePlayerResultRoute extends NavRoute {
        public static final SinglePlayerResultRoute INSTANCE = new SinglePlayerResultRoute();

        public SinglePlayerResultRoute() {
            // This route has no buildPath helper, so a concrete path must supply game_result_id,
            // game_mode_id and game_piece_id in that order.
            super("single_player_result_screen/{game_result_id}/{game_mode_id}/{game_piece_id}");
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class MultiplayerOptionsRoute extends NavRoute {
        public static final MultiplayerOptionsRoute INSTANCE = new MultiplayerOptionsRoute();

        public MultiplayerOptionsRoute() {
            super("multiplayer_options_screen");
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class MultiplayerGameRoute extends NavRoute {
        public static final MultiplayerGameRoute INSTANCE = new MultiplayerGameRoute();

        public MultiplayerGameRoute() {
            // Three placeholders: the piece id, then the two player names.
            super("multiplayer_game_screen/{game_piece_id}/{player_one}/{player_two}");
        }

        /**
         * Player names are encoded, so a "/" stays in its segment; an empty name breaks the segment
         * structure.
         */
        public static String buildPath(int gamePieceId, String playerOne, String playerTwo) {
            Intrinsics.checkNotNullParameter(playerOne, "playerOne");
            Intrinsics.checkNotNullParameter(playerTwo, "playerTwo");
            // Uri.encode turns a space into %20, so (1, "A B", "C") gives
            // "multiplayer_game_screen/1/A%20B/C".
            return "multiplayer_game_screen/" + gamePieceId + "/" + Uri.encode(playerOne) + "/" + Uri.encode(playerTwo);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SeriesOptionsRoute extends NavRoute {
        public static final SeriesOptionsRoute INSTANCE = new SeriesOptionsRoute();

        public SeriesOptionsRoute() {
            super("series_options_screen");
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class SeriesGameRoute extends NavRoute {
        public static final SeriesGameRoute INSTANCE = new SeriesGameRoute();

        public SeriesGameRoute() {
            // Four placeholders, and buildPath below writes them in this order.
            super("series_game_screen/{total_rounds}/{game_piece_id}/{player_one}/{player_two}");
        }

        /**
         * Example: (5,2,"A","B") gives "series_game_screen/5/2/A/B". Names are encoded.
         */
        public static String buildPath(int totalRounds, int gamePieceId, String playerOne, String playerTwo) {
            // As in the other builders, a null name throws before the path is assembled.
            Intrinsics.checkNotNullParameter(playerOne, "playerOne");
            Intrinsics.checkNotNullParameter(playerTwo, "playerTwo");
            return "series_game_screen/" + totalRounds + "/" + gamePieceId + "/" + Uri.encode(playerOne) + "/" + Uri.encode(playerTwo);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class AboutRoute extends NavRoute {
        public static final AboutRoute INSTANCE = new AboutRoute();

        public AboutRoute() {
            super("about_screen");
        }
    }
}

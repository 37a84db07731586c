/*
 * Immutable value recording which BannerTeam leads and the startedAt time it holds. Two instances
 * are equal exactly when both fields match, and hashCode agrees with equals by mixing the same two
 * fields.
 */
package app.arena;

public final class LeadBanner {

    public final BannerTeam team;
    public final long startedAt;

    public LeadBanner(BannerTeam team, long startedAt) {
        this.team = team;
        this.startedAt = startedAt;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeadBanner)) {
            return false;
        }
        final LeadBanner leadBanner = (LeadBanner) other;
        return this.team == leadBanner.team && this.startedAt == leadBanner.startedAt;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if team is null.
        return Long.hashCode(this.startedAt) + (this.team.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LeadBanner(team=" + this.team + ", startedAt=" + this.startedAt + ")";
    }
}

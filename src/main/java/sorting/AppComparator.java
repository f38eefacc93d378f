package sorting;

import com.norroro.social.network.allinone.models.ModelApp;

import java.util.Comparator;

/**
 * Orders the social home's app sections (kind 11 social, 12 games, 13 launcher) ascending by their
 * order value, as the home screen sorts the same sections.
 */
public final class AppComparator implements Comparator<ModelApp> {
    public final int kind;

    public AppComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ModelApp first, ModelApp second) {
        return first.getOrder() - second.getOrder();
    }
}

package onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.norroro.social.network.allinone.R;

import java.util.List;

import app.ui3.NameIndexPair;

/**
 * Onboarding pages: each pair gives a page its text (name) and its picture (index, a drawable id).
 */
public final class OnboardPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<NameIndexPair> pages;

    public OnboardPagerAdapter(Context context, List<NameIndexPair> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.onboard_page, container, false);
        ((ImageView) page.findViewById(R.id.onboard_image)).setImageResource(pages.get(position).index);
        ((TextView) page.findViewById(R.id.onboard_text)).setText(pages.get(position).name);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

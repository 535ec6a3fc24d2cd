/*
 * Builds and holds the app's single list of animals in a static field. getAnimals fills it on
 * first use by calling populate, which appends thirty-six Animal entries in a fixed order, and
 * later calls return the same list. MainActivity's list positions and selectedIndex are indexes
 * into this order, and DrawingStepActivity and BinderPageSource look entries up by them. Only the
 * first five entries get frame arrays; the rest get empty ones, which MainActivity answers with an
 * upgrade dialog.
 */
package com.cybenor.animallite.data;

import android.util.Log;

import com.cybenor.animallite.R;
import com.cybenor.animallite.model.Animal;

import java.util.ArrayList;
import java.util.List;

public final class AnimalCatalog {
    /**
     * Raw list of Animal objects; the adapter and both activities cast its items back to Animal.
     */
    private static List animals = new ArrayList();
    public static List getAnimals() {
        // An empty list is the only trigger for filling. populate appends without clearing, so it
        // must run only while the list is empty, or every animal would appear twice.
        if (animals.size() == 0) {
            Log.i("*****", "rebuild the list");
            populate();
        } else {
            // On later calls this logs the current size, which is 36 once the list is filled.
            Log.i("*****", "use existing list with size " + animals.size());
        }
        return animals;
    }

    /**
     * Each block follows one pattern: the step count shown in the list row and header, the list
     * icon, the frame resources that become pages, then the display name, appended at the next
     * index. Reordering blocks shifts the index of every later entry. Since a tap is passed on
     * only as a position, the order is what ties a tapped row to its icon and frames.
     */
    private static synchronized void populate() {
        final Animal hen = new Animal();
        hen.setStepCount(5);
        hen.setIconRes(R.drawable.muji);
        // The array starts with the same resource it ends on and runs _1 to _4 in between. Hen
        // therefore gets six pages for a step count of 5: page count is the step count plus one.
        hen.setFrames(new int[]{R.drawable.muji_5, R.drawable.muji_1, R.drawable.muji_2, R.drawable.muji_3, R.drawable.muji_4, R.drawable.muji_5});
        hen.setName("Hen");
        // Hen is index 0, the first row in the list.
        animals.add(hen);

        final Animal turtle = new Animal();
        turtle.setStepCount(5);
        turtle.setIconRes(R.drawable.wugui);
        turtle.setFrames(new int[]{R.drawable.wugui_5, R.drawable.wugui_1, R.drawable.wugui_2, R.drawable.wugui_3, R.drawable.wugui_4, R.drawable.wugui_5});
        turtle.setName("Turtle");
        animals.add(turtle);

        final Animal duck = new Animal();
        // With a step count of 6, Ducky gets seven frames in the same first-equals-last pattern,
        // so BinderPageSource reports seven pages.
        duck.setStepCount(6);
        duck.setIconRes(R.drawable.xiaoya);
        duck.setFrames(new int[]{R.drawable.xiaoya_6, R.drawable.xiaoya_1, R.drawable.xiaoya_2, R.drawable.xiaoya_3, R.drawable.xiaoya_4, R.drawable.xiaoya_5, R.drawable.xiaoya_6});
        duck.setName("Ducky");
        // Ducky sits at index 2, after Hen and Turtle.
        animals.add(duck);

        final Animal dolphin = new Animal();
        dolphin.setStepCount(5);
        dolphin.setIconRes(R.drawable.haitun);
        dolphin.setFrames(new int[]{R.drawable.haitun_5, R.drawable.haitun_1, R.drawable.haitun_2, R.drawable.haitun_3, R.drawable.haitun_4, R.drawable.haitun_5});
        dolphin.setName("Dolphin");
        // Dolphin is index 3 and follows the five-step, six-frame pattern of the first two
        // entries.
        animals.add(dolphin);

        final Animal squirrel = new Animal();
        squirrel.setStepCount(6);
        squirrel.setIconRes(R.drawable.songshu);
        squirrel.setFrames(new int[]{R.drawable.songshu_6, R.drawable.songshu_1, R.drawable.songshu_2, R.drawable.songshu_3, R.drawable.songshu_4, R.drawable.songshu_5, R.drawable.songshu_6});
        squirrel.setName("Squirrel");
        // Squirrel is index 4 and the last entry with frames; its seven frames again match a step
        // count of 6.
        animals.add(squirrel);

        final Animal hudie = new Animal();
        hudie.setStepCount(6);
        hudie.setIconRes(R.drawable.hudie);
        // From here on every entry has an empty frame array, which would give BinderPageSource
        // zero pages. MainActivity checks the frame length and shows the upgrade dialog for these
        // instead of opening the drawing screen.
        hudie.setFrames(new int[]{});
        hudie.setName("Butterfly");
        // Butterfly is index 5, the first position that shows the dialog when tapped.
        animals.add(hudie);

        final Animal laoshu = new Animal();
        laoshu.setStepCount(6);
        laoshu.setIconRes(R.drawable.laoshu);
        laoshu.setFrames(new int[]{});
        laoshu.setName("Cartoon Mouse");
        animals.add(laoshu);

        final Animal qingwa = new Animal();
        qingwa.setStepCount(5);
        qingwa.setIconRes(R.drawable.qingwa);
        qingwa.setFrames(new int[]{});
        // The step count is still shown on the list row as "5 steps", even though this entry has
        // no frames to page through.
        qingwa.setName("Frog");
        animals.add(qingwa);

        final Animal piaochong = new Animal();
        piaochong.setStepCount(5);
        piaochong.setIconRes(R.drawable.piaochong);
        piaochong.setFrames(new int[]{});
        piaochong.setName("Lady Bug");
        animals.add(piaochong);

        final Animal xiaoji = new Animal();
        xiaoji.setStepCount(5);
        xiaoji.setIconRes(R.drawable.xiaoji);
        xiaoji.setFrames(new int[]{});
        xiaoji.setName("Chick");
        animals.add(xiaoji);

        final Animal xiongmao = new Animal();
        xiongmao.setStepCount(5);
        xiongmao.setIconRes(R.drawable.xiongmao);
        xiongmao.setFrames(new int[]{});
        xiongmao.setName("Panda");
        animals.add(xiongmao);

        final Animal rabbit = new Animal();
        rabbit.setStepCount(5);
        rabbit.setIconRes(R.drawable.tuzi);
        rabbit.setFrames(new int[]{});
        rabbit.setName("Rabbit");
        animals.add(rabbit);

        final Animal redaiyu = new Animal();
        redaiyu.setStepCount(5);
        redaiyu.setIconRes(R.drawable.redaiyu);
        redaiyu.setFrames(new int[]{});
        redaiyu.setName("Tropical Fish");
        animals.add(redaiyu);

        final Animal xiang = new Animal();
        xiang.setStepCount(6);
        xiang.setIconRes(R.drawable.daxiang);
        xiang.setFrames(new int[]{});
        // Elephant is index 13. Its step count of 6 is display-only, as for every entry without
        // frames.
        xiang.setName("Elephant");
        animals.add(xiang);

        final Animal gongji = new Animal();
        gongji.setStepCount(5);
        gongji.setIconRes(R.drawable.gongji);
        gongji.setFrames(new int[]{});
        gongji.setName("Rooster");
        animals.add(gongji);

        final Animal qie = new Animal();
        qie.setStepCount(5);
        qie.setIconRes(R.drawable.qie);
        qie.setFrames(new int[]{});
        qie.setName("Penguin");
        animals.add(qie);

        final Animal te = new Animal();
        te.setStepCount(5);
        te.setIconRes(R.drawable.te);
        te.setFrames(new int[]{});
        te.setName("Swan");
        animals.add(te);

        final Animal jinyu = new Animal();
        jinyu.setStepCount(5);
        jinyu.setIconRes(R.drawable.jinyu);
        jinyu.setFrames(new int[]{});
        jinyu.setName("Gold Fish");
        animals.add(jinyu);

        final Animal xiaogou = new Animal();
        xiaogou.setStepCount(6);
        xiaogou.setIconRes(R.drawable.xiaogou);
        xiaogou.setFrames(new int[]{});
        xiaogou.setName("Puppy");
        animals.add(xiaogou);

        final Animal xiaozhu = new Animal();
        xiaozhu.setStepCount(5);
        xiaozhu.setIconRes(R.drawable.xiaozhu);
        xiaozhu.setFrames(new int[]{});
        xiaozhu.setName("Piggy");
        animals.add(xiaozhu);

        final Animal woniu = new Animal();
        woniu.setStepCount(5);
        woniu.setIconRes(R.drawable.woniu);
        woniu.setFrames(new int[]{});
        woniu.setName("Snail");
        animals.add(woniu);

        final Animal changjinlu = new Animal();
        changjinlu.setStepCount(5);
        changjinlu.setIconRes(R.drawable.changjinlu);
        changjinlu.setFrames(new int[]{});
        changjinlu.setName("Giraffe");
        animals.add(changjinlu);

        final Animal xiaomao = new Animal();
        xiaomao.setStepCount(5);
        xiaomao.setIconRes(R.drawable.xiaomao);
        xiaomao.setFrames(new int[]{});
        xiaomao.setName("Cat");
        animals.add(xiaomao);

        final Animal zhangyu = new Animal();
        zhangyu.setStepCount(5);
        zhangyu.setIconRes(R.drawable.zhangyu);
        zhangyu.setFrames(new int[]{});
        zhangyu.setName("Octopus");
        animals.add(zhangyu);

        final Animal meihualu = new Animal();
        meihualu.setStepCount(5);
        meihualu.setIconRes(R.drawable.meihualu);
        meihualu.setFrames(new int[]{});
        // Deer is index 24; later entries keep the same empty-frame pattern.
        meihualu.setName("Deer");
        animals.add(meihualu);

        final Animal mifeng = new Animal();
        mifeng.setStepCount(6);
        mifeng.setIconRes(R.drawable.mifeng);
        mifeng.setFrames(new int[]{});
        mifeng.setName("Bee");
        animals.add(mifeng);

        final Animal qingting = new Animal();
        qingting.setStepCount(5);
        qingting.setIconRes(R.drawable.qingting);
        qingting.setFrames(new int[]{});
        qingting.setName("Dragonfly");
        animals.add(qingting);

        final Animal lion = new Animal();
        lion.setStepCount(5);
        lion.setIconRes(R.drawable.shizi);
        lion.setFrames(new int[]{});
        lion.setName("Lion");
        animals.add(lion);

        final Animal xiaoniao = new Animal();
        xiaoniao.setStepCount(5);
        xiaoniao.setIconRes(R.drawable.xiaoniao);
        xiaoniao.setFrames(new int[]{});
        xiaoniao.setName("Bird");
        animals.add(xiaoniao);

        final Animal xong = new Animal();
        xong.setStepCount(5);
        xong.setIconRes(R.drawable.xiong);
        xong.setFrames(new int[]{});
        xong.setName("Bear");
        animals.add(xong);

        final Animal tiger = new Animal();
        tiger.setStepCount(6);
        tiger.setIconRes(R.drawable.laohu);
        tiger.setFrames(new int[]{});
        tiger.setName("Tiger");
        // Tiger is index 30, one of the few later entries with a step count of 6.
        animals.add(tiger);

        final Animal yanzi = new Animal();
        yanzi.setStepCount(5);
        yanzi.setIconRes(R.drawable.yanzi);
        yanzi.setFrames(new int[]{});
        yanzi.setName("Swallow");
        animals.add(yanzi);

        final Animal crab = new Animal();
        crab.setStepCount(5);
        crab.setIconRes(R.drawable.pangxie);
        crab.setFrames(new int[]{});
        crab.setName("Crab");
        animals.add(crab);

        final Animal hedgehog = new Animal();
        hedgehog.setStepCount(5);
        hedgehog.setIconRes(R.drawable.ciwei);
        hedgehog.setFrames(new int[]{});
        hedgehog.setName("Hedgehog");
        animals.add(hedgehog);

        final Animal koala = new Animal();
        koala.setStepCount(6);
        koala.setIconRes(R.drawable.kaola);
        koala.setFrames(new int[]{});
        koala.setName("Koala");
        animals.add(koala);

        final Animal seal = new Animal();
        seal.setStepCount(6);
        seal.setIconRes(R.drawable.haibao);
        seal.setFrames(new int[]{});
        seal.setName("Seal");
        // Seal is appended last, at index 35, making thirty-six entries in all.
        animals.add(seal);
    }
}
